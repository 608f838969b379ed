package in.onwin.onwin.Models;

public class BidResultModel {
}
