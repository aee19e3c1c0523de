package me.yokeyword.indexablerv;

/**
 * Stand-in for indexablerecyclerview's IndexableEntity (not served): an entry of the A-Z list, indexed
 * by one of its text fields.
 */
public interface IndexableEntity {
    String getFieldIndexBy();

    void setFieldIndexBy(String indexField);

    void setFieldPinyinIndexBy(String pinyin);
}
