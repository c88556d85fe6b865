/*
 * Abstract base for a random-access, serializable list; it adds no members.
 */
package app.collections;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.RandomAccess;

public abstract class AbstractIntList extends AbstractList implements RandomAccess, Serializable {}
