/*
 * Holds a mutable set of known id strings and creates random UUID strings; generateId neither
 * checks nor adds to that set.
 */
package id;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public class UniqueIds
{
    public Set<String> ids;

    public UniqueIds()
    {
        this.ids = new HashSet<>();
    }

    public boolean isIdKnown(
        final String id )
    {
        return this.ids.contains( id );
    }

    public String generateId()
    {
        return UUID.randomUUID().toString();
    }
}
