/*
 * Holds one spin-wheel entry as four strings, given together to the constructor and then read or
 * replaced through getters and setters.
 */
package in.onwin.onwin.Models;

public class SpinnerModel {
    String spin_wheel_id;
    String spin_wheel_number;
    String reward;
    String reward_type;

    /**
     * reward and reward_type are separate strings, so a reader needs both to interpret one entry;
     * the constructor pairs them, but nothing keeps them consistent when one is changed alone
     * through its setter.
     */
    public SpinnerModel(String spin_wheel_id, String spin_wheel_number, String reward, String reward_type) {
        this.spin_wheel_id = spin_wheel_id;
        this.spin_wheel_number = spin_wheel_number;
        this.reward = reward;
        this.reward_type = reward_type;
    }

    public String getSpin_wheel_id() {
        return spin_wheel_id;
    }

    public void setSpin_wheel_id(String spin_wheel_id) {
        this.spin_wheel_id = spin_wheel_id;
    }

    public String getSpin_wheel_number() {
        return spin_wheel_number;
    }

    public void setSpin_wheel_number(String spin_wheel_number) {
        this.spin_wheel_number = spin_wheel_number;
    }

    public String getReward() {
        return reward;
    }

    public void setReward(String reward) {
        this.reward = reward;
    }

    public String getReward_type() {
        return reward_type;
    }

    public void setReward_type(String reward_type) {
        this.reward_type = reward_type;
    }
}
