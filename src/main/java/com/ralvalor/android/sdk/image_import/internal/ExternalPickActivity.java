/*
 * Opens the system content picker for images once, then hands the chosen URI or a failure to the
 * shared ExternalPickManager and closes itself. Both outcomes end the activity.
 */
package com.ralvalor.android.sdk.image_import.internal;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.image.di.ImageEnvironment;
import app.image.pick.ExternalPickManager;

import java.util.Objects;

/**
 * Activity used to launch the gallery to allow the user to pick an image.
 */
public final class ExternalPickActivity extends AppCompatActivity
{
	@Override
	public void onActivityResult(final int requestCode, final int resultCode, final Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		final ExternalPickManager externalPickManager = (ExternalPickManager) ImageEnvironment.instance.externalPickManager.getValue();

		// 9876 matches the request code sent in onCreate; a cancelled pick or missing data reports
		// failure.
		if (requestCode == 9876 && resultCode == RESULT_OK && data != null)
		{
			final Uri fileUri = data.getData();
			grantUriPermission(getPackageName(), fileUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
			externalPickManager.notifySuccess(Objects.requireNonNull(fileUri));
			finish();
		}
		else
		{
			externalPickManager.notifyFailed();
			finish();
		}
	}

	@Override
	public void onCreate(Bundle b)
	{
		super.onCreate(b);

		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.addCategory(Intent.CATEGORY_OPENABLE);
		intent.setType("image/*");
		// A non-null bundle means the activity was recreated with the picker already launched, so
		// launching again would open a second picker.
		if (b == null)
		{
			startActivityForResult(intent, 9876);
		}
	}
}
