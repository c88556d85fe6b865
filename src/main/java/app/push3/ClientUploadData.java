/*
 * Carries a list of PushMessage upload items and serializes it through StructProtocol as one list
 * field with id 1. write and read both demand a non-null list and throw PushException otherwise.
 * read accepts fields in any order, skipping unknown ids or wrong types, until a stop field of
 * type 0. equals, compareTo and toString all treat a null list as its own state.
 */
package app.push3;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;

public final class ClientUploadData implements TBaseStruct, Serializable, Cloneable {
    /**
     * Must be non-null before write, and its elements must be PushMessage, or the cast in the
     * write loop fails.
     */
    public ArrayList uploadDataItems;

    @Override
    public final int compareTo(Object obj) {
        Class<ClientUploadData> clazz = ClientUploadData.class;
        ClientUploadData clientUploadData = (ClientUploadData) obj;
        if (!clazz.equals(clientUploadData.getClass())) {
            return clazz.getName().compareTo(clazz.getName());
        }
        // A missing list sorts first: Boolean false compares below true, so a null list against a
        // non-null one gives -1.
        int compareTo = Boolean.valueOf(this.uploadDataItems != null).compareTo(Boolean.valueOf(clientUploadData.uploadDataItems != null));
        if (compareTo != 0) {
            return compareTo;
        }
        ArrayList arrayList = this.uploadDataItems;
        if (arrayList == null) {
            return 0;
        }
        int compareLists = ListUtil.compareLists(arrayList, clientUploadData.uploadDataItems);
        return compareLists != 0 ? compareLists : compareLists;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean result = false;
        if (obj == null) {
            return false;
        }
        if (obj instanceof ClientUploadData) {
            ClientUploadData clientUploadData = (ClientUploadData) obj;
            boolean hasItems = this.uploadDataItems != null;
            boolean otherHasItems = clientUploadData.uploadDataItems != null;
            // Two null lists are equal; two non-null lists compare element by element through
            // ArrayList.equals.
            if (!hasItems && !otherHasItems
                    || hasItems && otherHasItems && this.uploadDataItems.equals(clientUploadData.uploadDataItems)) {
                result = true;
            }
        }
        return result;
    }

    @Override
    public final int hashCode() {
        // A constant hash stays consistent with equals whatever the list holds.
        return 0;
    }

    @Override
    public final void write(StructProtocol protocol) throws PushException {
        if (this.uploadDataItems == null) {
            throw new PushException("Required field 'uploadDataItems' was not present! Struct: " + toString());
        }
        protocol.getClass();
        if (this.uploadDataItems != null) {
            protocol.writeFieldBegin(UPLOAD_ITEMS_DESC);
            int size = this.uploadDataItems.size();
            // list header: element type, then element count
            protocol.writeByte((byte) 12);
            protocol.writeInt(size);
            Iterator it = this.uploadDataItems.iterator();
            while (it.hasNext()) {
                ((PushMessage) it.next()).write(protocol);
            }
        }
        // field stop marker
        protocol.writeByte((byte) 0);
    }

    @Override
    public final void read(StructProtocol protocol) throws SerializationException {
        protocol.getClass();
        while (true) {
            FieldDescriptor fieldDescriptor = protocol.readFieldBegin();
            byte fieldType = fieldDescriptor.type;
            if (fieldType == 0) {
                if (this.uploadDataItems == null) {
                    throw new PushException("Required field 'uploadDataItems' was not present! Struct: " + toString());
                }
                return;
            }
            // Field 1 is read only when typed as a list (15); any other id or type is skipped, so
            // a mistyped field 1 leaves the list null and fails at the stop.
            if (fieldDescriptor.id != 1) {
                PushHelper3.skipField(protocol, fieldType);
            } else if (fieldType == 15) {
                // The header's id field carries the element count; each element is read as a full
                // PushMessage, and a repeated field 1 replaces the earlier list.
                ByteIntPair listHeader = protocol.readListBegin();
                this.uploadDataItems = new ArrayList(listHeader.id);
                for (int i = 0; i < listHeader.id; i++) {
                    PushMessage pushMessage = new PushMessage();
                    pushMessage.read(protocol);
                    this.uploadDataItems.add(pushMessage);
                }
            } else {
                PushHelper3.skipField(protocol, fieldType);
            }
        }
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ClientUploadData(");
        sb.append("uploadDataItems:");
        ArrayList arrayList = this.uploadDataItems;
        if (arrayList == null) {
            sb.append("null");
        } else {
            sb.append(arrayList);
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * Type 15 and id 1 must match what read checks for.
     */
    public static final FieldDescriptor UPLOAD_ITEMS_DESC = new FieldDescriptor((byte) 15, (short) 1);
}
