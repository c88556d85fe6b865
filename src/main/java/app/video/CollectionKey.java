/*
 * Route value that names one collection by its integer id. Two keys are equal exactly when their
 * ids match, and the hash comes from the id alone, so the key behaves consistently in hash maps
 * and comparisons.
 */
package app.video;

public final class CollectionKey extends ProfileRoute {
    public final int collectionId;

    public CollectionKey(int i) {
        this.collectionId = i;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // Any other ProfileRoute subtype is never equal to a CollectionKey, even if it carries the
        // same number.
        if (!(object instanceof CollectionKey)) {
            return false;
        }
        return this.collectionId == ((CollectionKey) object).collectionId;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.collectionId);
    }

    @Override
    public final String toString() {
        return "Collection(collectionId=" + this.collectionId + ")";
    }
}
