/*
 * Pairs a title string with a list of ErrorExam beans; both are stored by reference exactly as
 * given, so the list may be null or shared with the caller.
 */
package com.zenreria.app.hzkjhg.bean;

import java.io.Serializable;
import java.util.List;

public class ErrorListMode implements Serializable {
    private String title;
    private List<ErrorExam> errorList;

    public ErrorListMode() {
    }

    public ErrorListMode(String title, List<ErrorExam> errorList) {
        this.title = title;
        this.errorList = errorList;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<ErrorExam> getErrorList() {
        return errorList;
    }

    public void setErrorList(List<ErrorExam> errorList) {
        this.errorList = errorList;
    }
}
