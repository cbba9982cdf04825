package app.camera

import androidx.appcompat.app.AppCompatActivity
import com.ralvalor.android.sdk.camera.CameraView

class ActivityLookup(private val cameraView: CameraView) : () -> Any {

    /**
     * Returns the hosting AppCompatActivity when there is one; otherwise each call creates a new
     * LifecycleOwnerImpl.
     */
    override fun invoke(): Any {
        this.cameraView.context.apply {
            if (this is AppCompatActivity) {
                return this
            }
        }
        // The view is not hosted by an AppCompatActivity: use a standalone instance instead
        return LifecycleOwnerImpl()
    }
}
