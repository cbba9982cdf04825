/* Stand-in for Firebase's start-up provider (not served): like the real one, the manifest declares it so that it
 * sets up FirebaseApp (e.h.d.c_2) with the application context before the Application starts (see README). */
package com.google.firebase.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import e.h.d.c_2;

public final class FirebaseInitProvider extends ContentProvider {

    @Override
    public boolean onCreate() {
        c_2.context = getContext().getApplicationContext();
        return false;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
