/*
 * Callback contract reporting an outcome as success or failure, each carrying a String.
 */
package com.selneren.thexlegend27.StageListener;

public interface Callback {
   public void success(String data);
   public void failure(String data);
}
