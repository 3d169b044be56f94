/*
 * Version update info with public fields; is_force is an int flag.
 */
package com.ixvera.dome.settings.util.bean;

/**
 * 版本更新信息
 */
public class UpdateBean {
    public String version;
    public String version_name;
    public String url;
    public int is_force;
}
