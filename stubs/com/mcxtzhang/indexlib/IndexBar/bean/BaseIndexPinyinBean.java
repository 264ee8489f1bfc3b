// Stands in for IndexBar (com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean): a list entry
// that the index bar sorts and groups by the pinyin of its target text.
package com.mcxtzhang.indexlib.IndexBar.bean;

public abstract class BaseIndexPinyinBean {

    private transient String baseIndexPinyin;
    private transient String baseIndexTag;

    /**
     * The text whose pinyin decides the index letter.
     */
    public abstract String getTarget();

    public String getBaseIndexPinyin() {
        return baseIndexPinyin;
    }

    public void setBaseIndexPinyin(String baseIndexPinyin) {
        this.baseIndexPinyin = baseIndexPinyin;
    }

    /**
     * "A" to "Z", or "#" for anything else.
     */
    public String getBaseIndexTag() {
        return baseIndexTag;
    }

    public void setBaseIndexTag(String baseIndexTag) {
        this.baseIndexTag = baseIndexTag;
    }
}
