package unnamed;

/**
 * One promoted app of the fetched list. Stored as JSON in the shared preferences, so the field
 * names are the stored keys.
 */
public class AppInfo {
    /**
     * Renaming a field renames its stored key, which lists saved earlier do not have.
     */
    private String name;
    private String appLink;
    /**
     * Set here but never read back through this class.
     */
    private String accountLink;
    private String icon;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAppLink() {
        return appLink;
    }

    public void setAppLink(String appLink) {
        this.appLink = appLink;
    }

    public void setAccountLink(String accountLink) {
        this.accountLink = accountLink;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
