/*
 * Maps a user JSON object to and from Java through Gson, with each field bound to its JSON key by
 * @SerializedName. The class also carries success, message and a nested data object of its own
 * type, so one instance can act as a response wrapper whose user is read with getData(). Several
 * setters return this so updates can be chained before serializing. The wishlist helpers edit the
 * id list in place.
 */
package in.onwin.onwin.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UserDatum implements Serializable {

    /**
     * Set explicitly so Java serialization does not reject stored instances when class changes
     * would otherwise alter the computed default value.
     */
    private final static long serialVersionUID = 6529685098267757690L;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("gender")
    @Expose
    private String gender;
    @SerializedName("cart_offer")
    @Expose
    private String cartOffer = null;
    @SerializedName("customer_image_url")
    @Expose
    private String customerImageUrl;
    @SerializedName("cards")
    @Expose
    private List<Object> cards = null;
    @SerializedName("active_status")
    @Expose
    private String activeStatus;
    @SerializedName("wishlist")
    @Expose
    private List<String> wishlist = null;
    @SerializedName("delete_status")
    @Expose
    private String deleteStatus;
    @SerializedName("location")
    @Expose
    private String location;
    @SerializedName("_id")
    @Expose
    private String id;
    @SerializedName("mobile")
    @Expose
    private String mobile;
    /**
     * Because this field has the class's own type, Gson parses a nested user object into it. It
     * stays null when the JSON has no data key.
     */
    @SerializedName("data")
    @Expose
    private UserDatum data;
    @SerializedName("success")
    @Expose
    private boolean success;
    @SerializedName("updated")
    @Expose
    private String updated;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("__v")
    @Expose
    private Integer v;
    @SerializedName("created_by")
    @Expose
    private String createdBy;
    @SerializedName("cart_offer_product")
    @Expose
    private String cartOfferProduct = null;
    @SerializedName("created")
    @Expose
    private String created;
    /**
     * Stored as an int, so it serializes as 1 or 0; setDeleteImage converts the boolean.
     */
    @SerializedName("delete_image")
    @Expose
    private int deleteImage;
    @SerializedName("message")
    @Expose
    private String message;

    public String getId() {
        return id;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public UserDatum getData() {
        return data;
    }

    public void setData(UserDatum data) {
        this.data = data;
    }

    public String getName() {
        return name;
    }

    public UserDatum setName(String name) {
        this.name = name;
        return this;
    }

    public String getGender() {
        return gender;
    }

    public UserDatum setGender(String gender) {
        this.gender = gender;
        return this;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getEmail() {
        return email;
    }

    public UserDatum setEmail(String email) {
        this.email = email;
        return this;
    }

    public String getCustomerImageUrl() {
        return customerImageUrl;
    }

    public UserDatum setCustomerImageUrl(String customerImageUrl) {
        this.customerImageUrl = customerImageUrl;
        return this;
    }

    public UserDatum setDeleteImage(boolean deleteImage) {
        this.deleteImage = deleteImage ? 1 : 0;
        return this;
    }

    public String getLocation() {
        return location;
    }

    public UserDatum setLocation(String location) {
        this.location = location;
        return this;
    }

    public List<String> getWishlist() {
        return wishlist;
    }

    public UserDatum setWishlist(List<String> wishlist) {
        this.wishlist = wishlist;
        return this;
    }

    /**
     * Creates the list on first use, so this works whether or not the JSON carried a wishlist.
     * There is no duplicate check, so adding the same id twice stores it twice.
     */
    public void addToWishlist(String productId) {
        if (wishlist == null) {
            wishlist = new ArrayList<>();
        }
        wishlist.add(productId);
    }

    /**
     * Removes only the first element equal to productId and returns true. Returns false when the
     * list is null or holds no match.
     */
    public boolean removeFromWishlist(String productId) {

        if (wishlist != null) {
            for (String str : wishlist) {
                if (str.equals(productId)) {
                    // Returning right after the removal stops the for-each from advancing over a
                    // modified list, which would throw ConcurrentModificationException.
                    wishlist.remove(str);
                    return true;
                }
            }
        }
        return false;
    }

    public void setCartOffer(String cartOffer) {
        this.cartOffer = cartOffer;
    }

    public void setCartOfferProduct(String cartOfferProduct){
        this.cartOfferProduct = cartOfferProduct;
    }


}
