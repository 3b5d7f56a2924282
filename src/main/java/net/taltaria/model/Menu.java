package net.taltaria.model;

/**
 * A home-screen menu entry: a title and a drawable.
 */
public class Menu {

    private String title;
    private int logo;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getLogo() {
        return logo;
    }

    public void setLogo(int logo) {
        this.logo = logo;
    }
}
