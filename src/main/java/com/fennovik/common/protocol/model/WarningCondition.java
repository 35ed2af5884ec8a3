package com.fennovik.common.protocol.model;

/** A request of one alert condition (price, change or volume) of the add-alert screen; its fields go in WarningQueryMsg. */
public class WarningCondition {
}
