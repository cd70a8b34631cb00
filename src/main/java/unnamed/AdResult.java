package unnamed;

/** The ad server's price for a request (yuan). */
public class AdResult {
    private final Double price;

    public AdResult(Double price) {
        this.price = price;
    }

    public Double getPrice() {
        return price;
    }
}
