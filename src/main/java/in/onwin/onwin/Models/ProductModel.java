/*
 * Carries one product record as fifteen strings, set either all at once through the full
 * constructor or one by one through setters after using the empty constructor. No value is parsed
 * or validated: dates such as expiry_date, amounts such as gems and bonus_points, and the
 * is_foreign value all stay as text exactly as passed in, so comparisons and arithmetic belong to
 * the reading code.
 */
package in.onwin.onwin.Models;

public class ProductModel {
    /**
     * Package-level access lets classes in the same package read and write these fields without
     * the accessors.
     */
    String product_id;
    String title;
    String description;
    String expiry_date;
    String product_type;
    String bonus_point_volume;
    String bonus_point_use_percent;
    String gems;
    String product_img;
    String created_date;
    String updated_date;
    String status;
    String bonus_points;
    String purchase_by;
    /**
     * Held as a String rather than a boolean, so whatever value it carries must be compared as
     * text by the reader, and calling a method on it while it is null throws NullPointerException.
     */
    String is_foreign;

    /**
     * Fifteen String parameters are copied in declaration order; because they share one type, the
     * compiler cannot catch two swapped arguments, such as created_date and updated_date.
     */
    public ProductModel(String product_id, String title, String description, String expiry_date, String product_type, String bonus_point_volume, String bonus_point_use_percent, String gems, String product_img, String created_date, String updated_date, String status, String bonus_points, String purchase_by, String is_foreign) {
        this.product_id = product_id;
        this.title = title;
        this.description = description;
        this.expiry_date = expiry_date;
        this.product_type = product_type;
        this.bonus_point_volume = bonus_point_volume;
        this.bonus_point_use_percent = bonus_point_use_percent;
        this.gems = gems;
        this.product_img = product_img;
        this.created_date = created_date;
        this.updated_date = updated_date;
        this.status = status;
        this.bonus_points = bonus_points;
        this.purchase_by = purchase_by;
        this.is_foreign = is_foreign;
    }

    /**
     * Leaves every field null until a setter runs, so any getter called first returns null.
     */
    public ProductModel() {
    }

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Returns the expiry date text unparsed; any comparison with the current time needs the caller
     * to parse it in whatever format the value was stored.
     */
    public String getExpiry_date() {
        return expiry_date;
    }

    public void setExpiry_date(String expiry_date) {
        this.expiry_date = expiry_date;
    }

    public String getProduct_type() {
        return product_type;
    }

    public void setProduct_type(String product_type) {
        this.product_type = product_type;
    }

    public String getBonus_point_volume() {
        return bonus_point_volume;
    }

    public void setBonus_point_volume(String bonus_point_volume) {
        this.bonus_point_volume = bonus_point_volume;
    }

    /**
     * The percentage is text, so it must be parsed before use; for example "25" parsed to 25
     * applied to 200 bonus points gives 200 * 25 / 100 = 50.
     */
    public String getBonus_point_use_percent() {
        return bonus_point_use_percent;
    }

    public void setBonus_point_use_percent(String bonus_point_use_percent) {
        this.bonus_point_use_percent = bonus_point_use_percent;
    }

    public String getGems() {
        return gems;
    }

    public void setGems(String gems) {
        this.gems = gems;
    }

    public String getProduct_img() {
        return product_img;
    }

    public void setProduct_img(String product_img) {
        this.product_img = product_img;
    }

    public String getCreated_date() {
        return created_date;
    }

    public void setCreated_date(String created_date) {
        this.created_date = created_date;
    }

    public String getUpdated_date() {
        return updated_date;
    }

    public void setUpdated_date(String updated_date) {
        this.updated_date = updated_date;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getBonus_points() {
        return bonus_points;
    }

    public void setBonus_points(String bonus_points) {
        this.bonus_points = bonus_points;
    }

    public String getPurchase_by() {
        return purchase_by;
    }

    public void setPurchase_by(String purchase_by) {
        this.purchase_by = purchase_by;
    }

    public String getIs_foreign() {
        return is_foreign;
    }

    public void setIs_foreign(String is_foreign) {
        this.is_foreign = is_foreign;
    }
}
