package app.widget.badge;

/**
 * 底部导航栏的一个 Tab：标题、图标与颜色
 * <p>
 * All values are resource ids. BottomNavigationBar.addItem takes the builder and initialise()
 * makes a tab from it.
 */
public class TabItemBuilder {

    /**
     * String resource of the tab label.
     */
    public int labelRes;
    /**
     * Drawable shown in place of icon and label while the tab is selected; 0 for none.
     */
    public int titleRes;
    public int normalIcon;
    public int selectedIcon;
    public int normalColor;
    public int selectedColor;

    public TabItemBuilder(int labelRes) {
        this.labelRes = labelRes;
    }

    public TabItemBuilder setTitleRes(int titleRes) {
        this.titleRes = titleRes;
        return this;
    }

    public TabItemBuilder setNormalIcon(int normalIcon) {
        this.normalIcon = normalIcon;
        return this;
    }

    public TabItemBuilder setSelectedIcon(int selectedIcon) {
        this.selectedIcon = selectedIcon;
        return this;
    }

    /**
     * Color resource of the label while the tab is not selected.
     */
    public TabItemBuilder setNormalColor(int normalColor) {
        this.normalColor = normalColor;
        return this;
    }

    /**
     * Color resource of the label while the tab is selected.
     */
    public TabItemBuilder setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
        return this;
    }
}
