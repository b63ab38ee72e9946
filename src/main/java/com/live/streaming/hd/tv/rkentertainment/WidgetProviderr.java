package com.live.streaming.hd.tv.rkentertainment;

import android.appwidget.AppWidgetProvider;

/**
 * Implementation of App Widget functionality.
 */
public class WidgetProviderr extends AppWidgetProvider {


}
