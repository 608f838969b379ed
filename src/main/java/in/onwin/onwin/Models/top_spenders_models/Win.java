package in.onwin.onwin.Models.top_spenders_models;

/**
 * One win of a top spender (Datum.getWins); nothing reads its fields.
 */
public class Win {
}
