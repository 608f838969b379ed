package in.onwin.onwin.Models;

public class DoBidResponse {
}
