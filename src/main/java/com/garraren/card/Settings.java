package com.garraren.card;

/** 卡片配置的基类，各卡片在子类里放自己的配置项 */
public class Settings {
}
