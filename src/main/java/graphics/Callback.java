package graphics;

import java.util.List;

import values.Payload;

/**
 * Receives entry changes together with their depth and results, and typed values with a Payload.
 */
public interface Callback
{
    void onChanged(Entry entry, int depth, List<Entry> results, Entry current);

    <T> void dispatch(T value, Payload payload);
}
