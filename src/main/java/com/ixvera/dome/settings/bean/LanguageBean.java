/*
 * Language option with public fields name, local and isSelect, read and written directly.
 */
package com.ixvera.dome.settings.bean;

/**
 * 语言选项
 */
public class LanguageBean {
    public String name;
    public String local;
    public boolean isSelect;
}
