/*
 * Drives a ResultPhotoView. setItems replaces the adapter's items with a full refresh, showLoading
 * scrolls the recycler to the top, showPhoto hands a file to the share view, and hideLoading shows
 * a centered "Saved to Photos" snackbar.
 */
package app.result

import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.google.android.material.snackbar.Snackbar
import com.ralvalor.toonify.R
import com.ralvalor.toonify.result_photo_view.ResultPhotoView
import java.io.File

class ResultPhotoPresenter(val resultPhotoView: ResultPhotoView) : ResultScreen {

    override fun setItems(items: List<Any>) {
        resultPhotoView.resultAdapter.apply {
            this.items = items
            notifyDataSetChanged()
        }
    }

    override fun showLoading() {
        resultPhotoView.resultRecycler.scrollToPosition(0)
    }

    override fun showPhoto(file: File?) {
        resultPhotoView.shareSocialNetworkView.setFile(file)
    }

    override fun hideLoading() {
        Snackbar.make(resultPhotoView.rootView,"Saved to Photos",Snackbar.LENGTH_SHORT).apply {
            view.setBackgroundColor(Color.parseColor("#6F58FB"))
            view.textAlignment = View.TEXT_ALIGNMENT_CENTER
            show()
            // The message TextView is centered separately, because centering the snackbar's
            // container does not align its text.
            this.view.findViewById<TextView>(R.id.snackbar_text)?.apply{
                textAlignment = View.TEXT_ALIGNMENT_CENTER
            }
        }.show()

    }

    /**
     * Loading is judged by whether the share view is visible, not by calls to showLoading or
     * hideLoading.
     */
    override fun isLoading() =
        resultPhotoView.shareSocialNetworkView.visibility == View.VISIBLE

    override fun setVisibility(isVisible: Boolean) {
        // GONE, not INVISIBLE, so the hidden view takes no layout space.
        resultPhotoView.visibility = if (isVisible) View.VISIBLE else View.GONE
    }
}
