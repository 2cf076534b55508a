/*
 * Selectable sort option: a display name, a key, a selected flag and a direction flag.
 */
package com.dorberel.base.entity.data;

public class DataTypeNameEntity {

    private String option_name;
    private String option_key;
    private boolean isSelect;
    /**
     * Starts true, unlike isSelect, which starts false, so a fresh option reports isDESC() as true
     * until setDESC(false) is called.
     */
    private boolean isDESC = true;

    public boolean isDESC() {
        return isDESC;
    }

    public void setDESC(boolean DESC) {
        isDESC = DESC;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getOption_key() {
        return option_key;
    }

    public void setOption_key(String option_key) {
        this.option_key = option_key;
    }

    public String getOption_name() {
        return option_name;
    }

    public void setOption_name(String option_name) {
        this.option_name = option_name;
    }
}
