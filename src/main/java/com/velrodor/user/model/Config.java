/*
 * Holds the run-environment mode as a public int that defaults to 2.
 */
package com.velrodor.user.model;

public final class Config {
    /**
     * 运行环境模式
     */
    public int mode = 2;
}
