/*
 * Immutable value pairing a library name with an event type; equals, hashCode and toString cover
 * both fields plus a Firelog flag fixed at true.
 */
package app.dispatch2;

/**
 * ML Kit logging options: a library name and a Firelog event type.
 * Firelog is always reported as enabled.
 */
public final class LoggingOptions {
	
    public final String libraryName;
    public final int firelogEventType;
    
	public LoggingOptions(String name, int event) {
		libraryName=name;
		firelogEventType=event;
	}
    
    /**
     * Equal only when the library names match under String.equals and the event types are equal;
     * libraryName must be non-null, since it is dereferenced here and in hashCode.
     */
    public final boolean equals(Object object) {
    if (object == this) {
            return true;
        }
        if (!(object instanceof LoggingOptions)) {
            return false;
        }
        LoggingOptions loggingOptions = (LoggingOptions) object;
        String str = this.libraryName;
        if (str.equals(loggingOptions.libraryName)) {
            return (this.firelogEventType ==
             loggingOptions.firelogEventType);
        }
        return false;
    }
    
    public final int hashCode() {
        // 1231 is Boolean.hashCode(true) for the always-enabled Firelog flag
        return ((((this.libraryName.hashCode() ^ 1000003) * 1000003) ^ 1231) * 1000003) ^ this.firelogEventType;
    }
    
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("MLKitLoggingOptions{libraryName=");
        sb.append(this.libraryName);
        // enableFirelog is printed as the constant true, not read from a field.
        sb.append(", enableFirelog=");
        sb.append(true);
        sb.append(", firelogEventType=");
        int i = this.firelogEventType;
        sb.append(i);
        sb.append("}");
        return sb.toString();
    }
}
