/*
 * Holds a version record made of a download url, readme text, version name and number, type, a
 * force flag and a string is_take field, each with a getter and a setter.
 */
package com.ixvera.dome.settings.bean;

public class VersionBean {

    private String is_take;
    private String url;
    private String readme;
    private String version_name;
    /**
     * The numeric fields are boxed Integers and may be null, so callers that unbox them must check
     * first.
     */
    private Integer version;
    private Integer type;
    private Integer is_force;

    public String getIs_take() {
        return is_take;
    }

    public void setIs_take(String is_take) {
        this.is_take = is_take;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getReadme() {
        return readme;
    }

    public void setReadme(String readme) {
        this.readme = readme;
    }

    public String getVersion_name() {
        return version_name;
    }

    public void setVersion_name(String version_name) {
        this.version_name = version_name;
    }

    public Integer getVersion() {
        return version;
    }

    public void setVersion(Integer version) {
        this.version = version;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getIs_force() {
        return is_force;
    }

    public void setIs_force(Integer is_force) {
        this.is_force = is_force;
    }
}
