/*
 * Carries the details of a newer app version offered by the server: version, force flag, name,
 * description and download address. Every value is held as a plain string with a getter and a
 * setter, and this class does no conversion or checks.
 */
package net.taltaria.lottery.modules;

/**
 * A new version offered by the server, as the updater shows it.
 */
public class SoftwareUpdate {

    private String android_version;
    /**
     * Kept as text, not a boolean, so whoever reads it must interpret the value.
     */
    private String android_force;
    private String android_softname;
    private String android_updata_description;
    /**
     * Stored as given; nothing here checks that it is a usable address.
     */
    private String android_download_url;

    public String getAndroid_version() {
        return android_version;
    }

    public void setAndroid_version(String android_version) {
        this.android_version = android_version;
    }

    public String getAndroid_force() {
        return android_force;
    }

    public void setAndroid_force(String android_force) {
        this.android_force = android_force;
    }

    public String getAndroid_softname() {
        return android_softname;
    }

    public void setAndroid_softname(String android_softname) {
        this.android_softname = android_softname;
    }

    public String getAndroid_updata_description() {
        return android_updata_description;
    }

    public void setAndroid_updata_description(String android_updata_description) {
        this.android_updata_description = android_updata_description;
    }

    public String getAndroid_download_url() {
        return android_download_url;
    }

    public void setAndroid_download_url(String android_download_url) {
        this.android_download_url = android_download_url;
    }
}
