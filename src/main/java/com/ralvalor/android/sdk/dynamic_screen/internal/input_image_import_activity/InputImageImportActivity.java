/*
 * Lets the user pick an image through the system content chooser and passes it to the image
 * importer. onCreate parses the import metadata from the INPUT_IMAGE_IMPORT_METADATA JSON extra
 * and launches the picker with request code 8765. For a chosen URI, onActivityResult posts an
 * ImageImportTask on the importer's handler. On cancel, a foreign request code or an empty result,
 * it clears the input image for the metadata id instead, and every result path finishes the
 * activity.
 */
package com.ralvalor.android.sdk.dynamic_screen.internal.input_image_import_activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import imageimport.HandlerImportContext;
import imageimport.ImageFileImporter;
import imageimport.ImageImportTask;
import imageimport.ImageImporter;
import imageimport.ImportListener;
import imageimport.ImportMetadata;
import input.SharedPrefsInputManager;
import lib.dynamic.screen.sdk.core.internal.locator.ServiceLocator;

import org.json.JSONException;
import org.json.JSONObject;

public class InputImageImportActivity extends AppCompatActivity {

    public static final int UNSET_VALUE = 0;
    /**
     * Parsed again on every onCreate, so it is set when onActivityResult runs after the activity
     * has been recreated.
     */
    public ImportMetadata metadata;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        final ImageImporter binder = ServiceLocator.getImageImporter();
        // Only this picker's request code together with RESULT_OK counts as success; any other
        // result clears the input image below.
        boolean success = (requestCode == 8765 && resultCode == Activity.RESULT_OK);
        if (success && null != data) {
            Uri returnUri = data.getData();
            if (returnUri == null) {
                ((SharedPrefsInputManager) ((ImageFileImporter) binder).inputManager).setInputImage(metadata.inputImageId, null);
                finish();
                return;
            }
            String packageName = this.getPackageName();
            Context context = this.getApplicationContext();
            // Grants this package read access to the returned URI before the import task reads it.
            context.grantUriPermission(packageName, returnUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
            ImageFileImporter fileImporter = (ImageFileImporter) binder;
            ImageImportTask task = new ImageImportTask(
                    fileImporter,
                    metadata,
                    returnUri,
                    new ImportListener() {
                    });
            ((HandlerImportContext) fileImporter.context).handler.post(task);

            finish();
            return;
        }

        ((SharedPrefsInputManager) ((ImageFileImporter) binder).inputManager).setInputImage(metadata.inputImageId, null);
        finish();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImportMetadata metadata = null;
        Intent intent = this.getIntent();
        if (null != intent) {
            Bundle extras = intent.getExtras();
            if (null != extras
                    && extras.containsKey("INPUT_IMAGE_IMPORT_METADATA")) {
                final String json = extras.getString("INPUT_IMAGE_IMPORT_METADATA");

                try {
                    final JSONObject jsonObject = new JSONObject(json);
                    try {
                        // A parseable object that lacks id, image_max_width or image_max_height
                        // throws IllegalStateException wrapping the JSONException. An unparseable
                        // string instead falls through to the null check below.
                        metadata = new ImportMetadata(
                                jsonObject.getString("id"),
                                jsonObject.getInt("image_max_width"),
                                jsonObject.getInt("image_max_height")
                        );
                    } catch (JSONException e) {
                        throw new IllegalStateException(e);
                    }

                } catch (JSONException ignore) {
                    // Malformed JSON leaves the metadata unset
                }
            }
        }


        // Reached with null when the extra is absent or its JSON does not parse.
        if (null == metadata) {
            throw new IllegalStateException("Cannot parse the InputImageImportMetadata");
        }

        this.metadata = metadata;

        Intent intent2 = new Intent(Intent.ACTION_GET_CONTENT);
        intent2.addCategory(Intent.CATEGORY_OPENABLE);
        intent2.setType("image/*");
        // The picker is launched only on first creation; after a recreation the earlier request is
        // still pending, and a new one would open a second chooser.
        if (null == savedInstanceState) {
            startActivityForResult(intent2, 8765);
        }
    }
}
