/*
 * Answers, for an item position, whether it ends a page, a row or a column.
 */
package com.lorrero.base.widget.pageRecyclerview.page;

public  interface PageDecorationLastJudge {

    //是否是页面尾部
    boolean isPageLast(int pos);

    //是否是行尾部
    boolean isLastRow(int pos);

    //是否是列尾部
    boolean isLastColumn(int pos);
}
