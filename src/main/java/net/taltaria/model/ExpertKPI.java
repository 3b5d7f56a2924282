package net.taltaria.model;

/**
 * An expert's rank (count) for one play (name) over the last issues.
 */
public class ExpertKPI {

    private String name;
    private String count;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }
}
