/*
 * Bundles a coroutine scope, a Context and several state holders into a no-argument action whose
 * behavior kind selects. Kinds 0 and 1 write a fixed string to inputState and then call
 * HotelScreens.launchLocationJob with the state holders. Any other kind, which the nine-argument
 * constructor always gives, reads the current input text and, if it is not empty, launches a
 * StickerPackCreator in the scope.
 */
package app.ui3;

import android.content.Context;
import java.util.List;

public final class ResetAndLoadAction implements O5.a_2 {
    public final int kind;
    public final Y5.x_2 scope;
    public final S0.c0_2 inputState;
    public final S0.c0_2 searchingState;
    public final Context context;
    public final S0.c0_2 provinceState;
    public final S0.c0_2 cityState;
    public final S0.c0_2 districtState;
    public final S0.c0_2 areaState;
    public final S0.c0_2 streetState;

    /**
     * Always kind 2, which the switch sends to the default branch.
     */
    public ResetAndLoadAction(S0.c0_2 inputState, S0.c0_2 searchingState, S0.c0_2 provinceState,
                            S0.c0_2 cityState, S0.c0_2 districtState, S0.c0_2 areaState,
                            S0.c0_2 streetState, Y5.x_2 scope, Context context) {
        this.kind = 2;
        this.scope = scope;
        this.inputState = inputState;
        this.searchingState = searchingState;
        this.context = context;
        this.provinceState = provinceState;
        this.cityState = cityState;
        this.districtState = districtState;
        this.areaState = areaState;
        this.streetState = streetState;
    }

    /**
     * kind is taken as given: 0 and 1 reach the location branches, and every other value reaches
     * the sticker branch.
     */
    public ResetAndLoadAction(Y5.x_2 scope, int kind, Context context, S0.c0_2 inputState, 
                            S0.c0_2 searchingState, S0.c0_2 provinceState, S0.c0_2 cityState, 
                            S0.c0_2 districtState, S0.c0_2 areaState, S0.c0_2 streetState) {
        this.kind = kind;
        this.scope = scope;
        this.inputState = inputState;
        this.searchingState = searchingState;
        this.context = context;
        this.provinceState = provinceState;
        this.cityState = cityState;
        this.districtState = districtState;
        this.areaState = areaState;
        this.streetState = streetState;
    }

    @Override
    public final Object invoke() {
        B5.C_2 unit;

        switch (this.kind) {
            case 0: {
                List list2 = HotelScreens.provinceNames;
                S0.c0_2 mutableState = this.inputState;
                String p = "";
                // The reset value is written first, so the holder already has it when
                // launchLocationJob is called.
                mutableState.setValue(p);

                HotelScreens.launchLocationJob(this.searchingState, this.provinceState, 
                                             this.cityState, this.inputState, this.districtState, this.areaState, 
                                             this.streetState, this.scope, this.context);

                unit = B5.C_2.a;
                return unit;
            }
            case 1: {
                List list = HotelScreens.provinceNames;
                S0.c0_2 mutableState = this.inputState;
                String p = "\u5168\u56fd";
                mutableState.setValue(p);

                HotelScreens.launchLocationJob(this.searchingState, 
                                             this.provinceState, this.cityState, this.districtState, mutableState, 
                                             this.areaState, this.streetState, this.scope, this.context);

                unit = B5.C_2.a;
                return unit;
            }
            default: {
                int flags = StickerScreensKt.defaultFlags;
                S0.c0_2 inputState = this.inputState;
                // The holder is cast to String, so it must hold a String. The text is read before
                // any state changes.
                String inputString = (String) inputState.getValue();
                String trimmedString = V5.q_2.c0(inputString).toString();
                unit = B5.C_2.a;
                // If V5.q_2.c0 gives an empty result, no state changes and nothing is launched.
                // Otherwise searching becomes false and the input is cleared, while the creator
                // still gets the text read above. Example: a 3-character result gives a creator
                // with those 3 characters and an empty input holder.
                if (trimmedString.length() != 0) {
                    S0.c0_2 searchingState2 = this.searchingState;
                    Boolean falseBoolean = Boolean.FALSE;
                    searchingState2.setValue(falseBoolean);

                    String str = "";
                    inputState.setValue(str);
                    // The creator gets the province, city, district, area and street holders,
                    // which this branch itself never reads.
                    StickerPackCreator stickerPackCreator = new StickerPackCreator(trimmedString, this.context, this.provinceState,
                            this.cityState, this.districtState, this.areaState, this.streetState);
                    Y5.z.u(this.scope, null, null, stickerPackCreator, 3);
                }
                return unit;
            }
        }
    }
}
