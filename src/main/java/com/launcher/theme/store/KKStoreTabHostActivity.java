package com.launcher.theme.store;

import android.os.Environment;

/**
 * Of the theme store screen, the code uses only the storage root that external file handles
 * resolve against.
 */
public class KKStoreTabHostActivity {
   public static String rootPath = Environment.getExternalStorageDirectory().getAbsolutePath();
}
