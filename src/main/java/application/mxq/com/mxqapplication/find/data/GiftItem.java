/*
 * Holds one gift's values as strings from the parsed JSON, all read-only except stock.
 */
package application.mxq.com.mxqapplication.find.data;

/**
 * A points-mall gift, filled by Gson from top-goods and goods.
 */
public class GiftItem {
    private String id;
    private String title;
    private String price;
    private String thumb;
    private String type;
    private String stock;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }

    public String getThumb() {
        return thumb;
    }

    public String getType() {
        return type;
    }

    public String getStock() {
        return stock;
    }

    /**
     * The only setter, so stock is the one value code can change after parsing.
     */
    public void setStock(String stock) {
        this.stock = stock;
    }
}
