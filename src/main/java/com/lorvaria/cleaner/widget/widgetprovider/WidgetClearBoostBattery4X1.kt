package com.lorvaria.cleaner.widget.widgetprovider

/** The 4x1 clean/boost/battery widget (layout widget_clear_boost_battery_layout). */
class WidgetClearBoostBattery4X1 : ClearBoostWidgetProvider()
