package app.resources;

import com.ralvalor.toonify.R;

/**
 * View ids that the dynamic-screen engine looks up, declared in res/values/ids_dynamic_screen.xml.
 */
public final class ResourceIds {

    private ResourceIds() {
    }

    /** An action whose ds_target is this id runs on system back. */
    public static final int ds_back_button_id = R.id.ds_back_button_id;

    /** The SolleVikMetadataView that holds a screen's action views. */
    public static final int ds_metadata_id = R.id.ds_metadata_id;

    public static final int ds_step_indicator_id = R.id.ds_step_indicator_id;

    public static final int activity_dynamic_screen_custom_screen_container = R.id.activity_dynamic_screen_custom_screen_container;

    public static final int activity_dynamic_screen_custom_screen_loader = R.id.activity_dynamic_screen_custom_screen_loader;

    public static final int activity_dynamic_screen_custom_screen_loader_progress_bar = R.id.activity_dynamic_screen_custom_screen_loader_progress_bar;
}
