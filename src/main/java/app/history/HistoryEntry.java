package app.history;

/**
 * One row of the "translator" table, every column kept as text.
 */
public class HistoryEntry {
    public String id;
    public String strlang1;
    public String strlang2;
    public String taglang1;
    public String taglang2;
    public String created_at;
    public String fav;
}
