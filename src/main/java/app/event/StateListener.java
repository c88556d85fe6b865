/*
 * Listener contract with a bare update callback and an event callback that takes an HttpStatusLine
 * together with a GsonHolder.
 */
package app.event;

import app.http.GsonHolder;

import G1.j_2;

import app.push3.HttpStatusLine;

public interface StateListener extends j_2 {
    public void onUpdate();
    public void onEvent(HttpStatusLine e, GsonHolder holder);
}
