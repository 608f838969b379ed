/*
 * Stand-in for the PayUmoney SDK (not served by any registry): the error side of a payment
 * flow's result.
 */
package com.payumoney.sdkui.ui.utils;

import android.os.Parcel;
import android.os.Parcelable;

import com.payumoney.core.entity.TransactionResponse;

public class ResultModel implements Parcelable {
    private final Error error;

    public ResultModel(Error error) {
        this.error = error;
    }

    protected ResultModel(Parcel in) {
        String response = in.readString();
        error = response == null ? null : new Error(response);
    }

    public Error getError() {
        return error;
    }

    public static class Error {
        private final String transactionResponse;

        public Error(String transactionResponse) {
            this.transactionResponse = transactionResponse;
        }

        public String getTransactionResponse() {
            return transactionResponse;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(error == null ? null : error.getTransactionResponse());
    }

    public static final Creator<ResultModel> CREATOR = new Creator<ResultModel>() {
        @Override
        public ResultModel createFromParcel(Parcel in) {
            return new ResultModel(in);
        }

        @Override
        public ResultModel[] newArray(int size) {
            return new ResultModel[size];
        }
    };
}
