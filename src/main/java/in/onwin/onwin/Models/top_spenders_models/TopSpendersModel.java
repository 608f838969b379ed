package in.onwin.onwin.Models.top_spenders_models;

/**
 * The answer of top_spenders; nothing reads it yet.
 */
public class TopSpendersModel {
}
