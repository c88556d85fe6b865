/*
 * Maps an input value to a Mapper future, giving one asynchronous transformation step.
 */
package app.concurrent;

import app.push.task2.Mapper;

public interface AsyncFunction {
  Mapper apply(Object input);
}
