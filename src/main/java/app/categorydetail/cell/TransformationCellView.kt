/*
 * Compound view that inflates the cell layout into itself, forwards card clicks and window attach
 * and detach to a lazily built CellUserAction, and passes view models to its bind.
 */
package app.categorydetail.cell;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralvalor.toonify.R;

/**
 * View for a transformation cell of a category detail, showing its thumbnail and a loading indicator.
 */
public class TransformationCellView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Must stay above the findView properties, because initializers run in order and findView
     * searches this inflated root.
     */
    private val view =
        inflate(context, R.layout.category_detail_view_transformation_cell_view, this)
    private val card = findView<CardView>(R.id.category_detail_view_transformation_cell_view_card)
    val image = findView<ImageView>(R.id.category_detail_view_transformation_cell_view_image)
    val loading = findView<ProgressBar>(R.id.category_detail_view_transformation_cell_view_loading)

    /**
     * Built on first use, so the edit-mode check and dependency lookups happen after construction
     * rather than inside the constructor.
     */
    private val userActionLazy = lazy(PresenterInitializer(view = this))
    private val userAction by userActionLazy

    init {
        card.setOnClickListener { userAction.onClicked() }
    }

    /**
     * Throws NullPointerException when the id is missing from the layout.
     */
    fun <T : View> findView(id: Int): T = view.findViewById<T>(id)!!

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        userAction.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        userAction.onDetachedFromWindow()
    }

    fun setViewModel(model: CategoryDetailViewTransformationCellViewModel?) {
        userAction.bind(model)
    }
}
