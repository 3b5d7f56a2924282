/*
 * Holds the five string fields of a version check reply, with no parsing or checks.
 */
package net.taltaria.model;

/**
 * The "data" of the version check reply (App/version2).
 */
public class SoftwareVersion {

    /**
     * Text: comparing versions needs numeric parsing, because in string order "10" comes before
     * "9".
     */
    private String version;
    /**
     * This class does not interpret the flag; any test on its value happens where it is read.
     */
    private String force;
    private String description;
    private String downloadurl;
    private String softname;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getForce() {
        return force;
    }

    public void setForce(String force) {
        this.force = force;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDownloadurl() {
        return downloadurl;
    }

    public void setDownloadurl(String downloadurl) {
        this.downloadurl = downloadurl;
    }

    public String getSoftname() {
        return softname;
    }

    public void setSoftname(String softname) {
        this.softname = softname;
    }
}
