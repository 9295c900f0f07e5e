/*
 * Declares the progress bar show and hide calls a view must provide.
 */
package com.selnerio.esh.base;

public interface BaseView {

  void showProgressBar();

  void hideProgressBar();
}
