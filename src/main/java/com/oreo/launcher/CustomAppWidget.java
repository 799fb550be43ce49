package com.oreo.launcher;

/**
 * A widget of the launcher's own, described by its layout, label and preview image.
 */
public interface CustomAppWidget {
   int getWidgetLayout();

   String getLabel();

   int getPreviewImage();

   void getSpanX();

   void getSpanY();

   void getMinSpanX();

   void getMinSpanY();

   void getIcon();

   void getResizeMode();
}
