/*
 * Stores and reads strings by key in one private SharedPreferences file.
 */
package com.selneren.thexlegend27.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceHelper {
    private SharedPreferences mPrefs;

    public PreferenceHelper(Context context){
        // The application context keeps no Activity alive.
        mPrefs = context.getApplicationContext().getSharedPreferences("com.selneren.legend27",Context.MODE_PRIVATE);
    }

    public void savePreference(String name,String jsonString){
        SharedPreferences.Editor prefsEditor = mPrefs.edit();
        prefsEditor.putString(name, jsonString);
        // commit writes the change synchronously before returning.
        prefsEditor.commit();
    }

    public String retrievePreference(String name){
        // A key that was never saved reads back as the empty string, not null.
        return mPrefs.getString(name, "");
    }

}
