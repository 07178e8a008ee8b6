/*
 * Maps 18 transition choices to an ordered list of Effect values, a drawable id and a raw resource
 * id. Each constant implements all three abstract methods in its own body, so a new constant must
 * supply all three. The lists have 7 or 8 entries, and some entries repeat. A list's first entry
 * is not always the effect with the constant's own name. Because the string given to each constant
 * plays no part in any method, only the Java name identifies a value. So valueOf must get that
 * exact name, such as Roll2D_Rl.
 */
package com.example.demotest.transition;

import com.birthdayvideomaker.photovideomaker.R;
import com.example.demotest.util.transition.TransitionEffects.Effect;

import java.util.ArrayList;

/**
 * Declaration order sets ordinal() and the order of values(): the Jalousie pair first, then the
 * RollInTurn, Whole3D, SepartConbine and Roll2D groups.
 */
public enum TransitionType {
    /**
     * Starts with its own Jalousie_BT effect and holds 8 distinct effects, ending with all four
     * Roll2D directions in the order TB, BT, LR, RL.
     */
    Jalousie_BT("Jalousie_BT") {
        // Each call builds a new list. Callers can add, remove or reorder entries without changing
        // what later calls return.
        @Override
        public ArrayList<Effect> getTransitions() {
            ArrayList<Effect> arrayList = new ArrayList<>();
            arrayList.add(Effect.Jalousie_BT);
            arrayList.add(Effect.Jalousie_LR);
            arrayList.add(Effect.RollInTurn_RL);
            arrayList.add(Effect.RollInTurn_LR);
            arrayList.add(Effect.Roll2D_TB);
            arrayList.add(Effect.Roll2D_BT);
            arrayList.add(Effect.Roll2D_LR);
            arrayList.add(Effect.Roll2D_RL);
            return arrayList;
        }

        @Override
        public int getIconRes() {
            return R.drawable.jalousie_bt;
        }

        @Override
        public int getRawRes() {
            return R.raw._1;
        }
    },
    /**
     * Seven distinct effects led by Jalousie_LR, mixing both vertical RollInTurn directions with
     * both horizontal Whole3D and Roll2D ones.
     */
    Jalousie_LR("Jalousie_LR") {
        @Override
        public ArrayList<Effect> getTransitions() {
            ArrayList<Effect> arrayList = new ArrayList<>();
            arrayList.add(Effect.Jalousie_LR);
            arrayList.add(Effect.RollInTurn_BT);
            arrayList.add(Effect.RollInTurn_TB);
            arrayList.add(Effect.Whole3D_LR);
            arrayList.add(Effect.Whole3D_RL);
            arrayList.add(Effect.Roll2D_RL);
            arrayList.add(Effect.Roll2D_LR);
            return arrayList;
        }

        @Override
        public int getIconRes() {
            return R.drawable.jalousie_lr;
        }

        @Override
        public int getRawRes() {
            return R.raw._1;
        }
    },
    /**
     * This list has no RollInTurn_TB and starts with RollInTurn_LR. Whole3D_RL and Jalousie_BT
     * each occur twice, so the 7 entries hold only 5 distinct effects.
     */
    RollInTurn_TB("RollInTurn_TB") {
        @Override
        public ArrayList<Effect> getTransitions() {
            ArrayList<Effect> arrayList = new ArrayList<>();
            arrayList.add(Effect.RollInTurn_LR);
            arrayList.add(Effect.Whole3D_RL);
            arrayList.add(Effect.Roll2D_BT);
            arrayList.add(Effect.Jalousie_BT);
            arrayList.add(Effect.Whole3D_RL);
            arrayList.add(Effect.Jalousie_BT);
            arrayList.add(Effect.Jalousie_LR);
            return arrayList;
        }

        @Override
        public int getIconRes() {
            return R.drawable.roll_turn_up;
        }

        @Override
        public int getRawRes() {
            return R.raw._1;
        }
    },
    /**
     * Eight distinct effects. RollInTurn_RL leads the list and the constant's own RollInTurn_BT
     * comes last.
     */
    RollInTurn_BT("RollInTurn_BT") {
        @Override
        public ArrayList<Effect> getTransitions() {
            ArrayList<Effect> arrayList = new ArrayList<>();
            arrayList.add(Effect.RollInTurn_RL);
            arrayList.add(Effect.SepartConbine_BT);
            arrayList.add(Effect.RollInTurn_LR);
            arrayList.add(Effect.Whole3D_RL);
            arrayList.add(Effect.Roll2D_BT);
            arrayList.add(Effect.Jalousie_BT);
            arrayList.add(Effect.Whole3D_LR);
            arrayList.add(Effect.RollInTurn_BT);
            return arrayList;
        }

        @Override
        public int getIconRes() {
            return R.drawable.roll_turn_down;
        }

        @Override
        public int getRawRes() {
            return R.raw._1;
        }
    },
    /**
     * Leads with RollInTurn_BT and has no RollInTurn_RL. Jalousie_BT and Whole3D_RL each repeat,
     * giving 8 entries but 6 distinct effects.
     */
    RollInTurn_RL("RollInTurn_RL") {
        @Override
        public ArrayList<Effect> getTransitions() {
            ArrayList<Effect> arrayList = new ArrayList<>();
            arrayList.add(Effect.RollInTurn_BT);
            arrayList.add(Effect.Whole3D_RL);
            arrayList.add(Effect.Roll2D_BT);
            arrayList.add(Effect.Jalousie_BT);
            arrayList.add(Effect.Jalousie_BT);
            arrayList.add(Effect.Jalousie_LR);
            arrayList.add(Effect.Whole3D_RL);
            arrayList.add(Effect.SepartConbine_BT);
            return arrayList;
        }

        @Override
        public int getIconRes() {
            return R.drawable.roll_turn_right;
        }

        @Override
        public int getRawRes() {
            return R.raw._1;
        }
    },
    /**
     * Leads with RollInTurn_TB and has no RollInTurn_LR. Whole3D_RL, Roll2D_BT and Jalousie_BT
     * each appear twice, so 8 entries reduce to 5 distinct effects.
     */
    RollInTurn_LR("RollInTurn_LR") {
        @Override
        public ArrayList<Effect> getTransitions() {
            ArrayList<Effect> arrayList = new ArrayList<>();
            arrayList.add(Effect.RollInTurn_TB);
            arrayList.add(Effect.Whole3D_RL);
            arrayList.add(Effect.Roll2D_BT);
            arrayList.add(Effect.Jalousie_BT);
            arrayList.add(Effect.Jalousie_BT);
            arrayList.add(Effect.Jalousie_LR);
            arrayList.add(Effect.Whole3D_RL);
            arrayList.add(Effect.Roll2D_BT);
            return arrayList;
        }

        @Override
        public int getIconRes() {
            return R.drawable.roll_turn_left;
        }

        @Override
        public int getRawRes() {
            return R.raw._1;
        }
    },
    /**
     * Seven distinct effects: its own first, then the opposite Whole3D_TB, both horizontal
     * RollInTurn and SepartConbine variants, and Jalousie_LR.
     */
    Whole3D_BT("Whole3D_BT") {
        @Override
        public ArrayList<Effect> getTransitions() {
            ArrayList<Effect> arrayList = new ArrayList<>();
            arrayList.add(Effect.Whole3D_BT);
            arrayList.add(Effect.Whole3D_TB);
            arrayList.add(Effect.RollInTurn_RL);
            arrayList.add(Effect.RollInTurn_LR);
            arrayList.add(Effect.SepartConbine_RL);
            arrayList.add(Effect.SepartConbine_LR);
            arrayList.add(Effect.Jalousie_LR);
            return arrayList;
        }

        @Override
        public int getIconRes() {
            return R.drawable.whole_3d_bt;
        }

        @Override
        public int getRawRes() {
            return R.raw._1;
        }
    },
    /**
     * Eight distinct effects led by its own. The RL and LR variants of SepartConbine, Whole3D and
     * Roll2D all appear, along with Jalousie_BT.
     */
    Whole3D_TB("Whole3D_TB") {
        @Override
        public ArrayList<Effect> getTransitions() {
            ArrayList<Effect> arrayList = new ArrayList<>();
            arrayList.add(Effect.Whole3D_TB);
            arrayList.add(Effect.SepartConbine_RL);
            arrayList.add(Effect.SepartConbine_LR);
            arrayList.add(Effect.Jalousie_BT);
            arrayList.add(Effect.Whole3D_RL);
            arrayList.add(Effect.Whole3D_LR);
            arrayList.add(Effect.Roll2D_RL);
            arrayList.add(Effect.Roll2D_LR);
            return arrayList;
        }

        @Override
        public int getIconRes() {
            return R.drawable.whole_3d_tb;
        }

        @Override
        public int getRawRes() {
            return R.raw._1;
        }
    },
    /**
     * Led by its own effect. Jalousie_LR is the second and sixth entry, so 8 entries cover 7
     * distinct effects.
     */
    Whole3D_LR("Whole3D_LR") {
        @Override
        public ArrayList<Effect> getTransitions() {
            ArrayList<Effect> arrayList = new ArrayList<>();
            arrayList.add(Effect.Whole3D_LR);
            arrayList.add(Effect.Jalousie_LR);
            arrayList.add(Effect.RollInTurn_RL);
            arrayList.add(Effect.RollInTurn_LR);
            arrayList.add(Effect.Jalousie_BT);
            arrayList.add(Effect.Jalousie_LR);
            arrayList.add(Effect.Roll2D_BT);
            arrayList.add(Effect.Roll2D_LR);
            return arrayList;
        }

        @Override
        public int getIconRes() {
            return R.drawable.whole_3d_lr;
        }

        @Override
        public int getRawRes() {
            return R.raw._1;
        }
    },
    /**
     * Whole3D_RL is both the first and fourth entry, so the 7 entries cover 6 distinct effects.
     */
    Whole3D_RL("Whole3D_Rl") {
        @Override
        public ArrayList<Effect> getTransitions() {
            ArrayList<Effect> arrayList = new ArrayList<>();
            arrayList.add(Effect.Whole3D_RL);
            arrayList.add(Effect.SepartConbine_LR);
            arrayList.add(Effect.Jalousie_BT);
            arrayList.add(Effect.Whole3D_RL);
            arrayList.add(Effect.Roll2D_LR);
            arrayList.add(Effect.RollInTurn_TB);
            arrayList.add(Effect.Whole3D_LR);
            return arrayList;
        }

        @Override
        public int getIconRes() {
            return R.drawable.whole_3d_rl;
        }

        @Override
        public int getRawRes() {
            return R.raw._1;
        }
    },
    /**
     * Seven distinct effects led by its own, followed by the TB and BT variants of RollInTurn and
     * Roll2D and both Jalousie effects.
     */
    SepartConbine_BT("SepartConbine_BT") {
        @Override
        public ArrayList<Effect> getTransitions() {
            ArrayList<Effect> arrayList = new ArrayList<>();
            arrayList.add(Effect.SepartConbine_BT);
            arrayList.add(Effect.RollInTurn_TB);
            arrayList.add(Effect.RollInTurn_BT);
            arrayList.add(Effect.Jalousie_BT);
            arrayList.add(Effect.Jalousie_LR);
            arrayList.add(Effect.Roll2D_TB);
            arrayList.add(Effect.Roll2D_BT);
            return arrayList;
        }

        @Override
        public int getIconRes() {
            return R.drawable.separtcon_down;
        }

        @Override
        public int getRawRes() {
            return R.raw._1;
        }
    },
    /**
     * Led by its own effect. Jalousie_BT appears twice in a row, so 7 entries give 6 distinct
     * effects.
     */
    SepartConbine_TB("SepartConbine_TB") {
        @Override
        public ArrayList<Effect> getTransitions() {
            ArrayList<Effect> arrayList = new ArrayList<>();
            arrayList.add(Effect.SepartConbine_TB);
            arrayList.add(Effect.Whole3D_RL);
            arrayList.add(Effect.Roll2D_BT);
            arrayList.add(Effect.Jalousie_BT);
            arrayList.add(Effect.Jalousie_BT);
            arrayList.add(Effect.Jalousie_LR);
            arrayList.add(Effect.RollInTurn_RL);
            return arrayList;
        }

        @Override
        public int getIconRes() {
            return R.drawable.separtcon_up;
        }

        @Override
        public int getRawRes() {
            return R.raw._1;
        }
    },
    /**
     * Led by its own effect. Jalousie_BT is both the second and last entry, so 8 entries give 7
     * distinct effects.
     */
    SepartConbine_LR("SepartConbine_LR") {
        @Override
        public ArrayList<Effect> getTransitions() {
            ArrayList<Effect> arrayList = new ArrayList<>();
            arrayList.add(Effect.SepartConbine_LR);
            arrayList.add(Effect.Jalousie_BT);
            arrayList.add(Effect.Whole3D_RL);
            arrayList.add(Effect.Roll2D_BT);
            arrayList.add(Effect.RollInTurn_LR);
            arrayList.add(Effect.Jalousie_LR);
            arrayList.add(Effect.Roll2D_LR);
            arrayList.add(Effect.Jalousie_BT);
            return arrayList;
        }

        @Override
        public int getIconRes() {
            return R.drawable.separtcon;
        }

        @Override
        public int getRawRes() {
            return R.raw._1;
        }
    },
    /**
     * Led by its own effect. Jalousie_BT appears twice in a row, leaving 7 distinct effects among
     * 8 entries.
     */
    SepartConbine_RL("SepartConbine_Rl") {
        @Override
        public ArrayList<Effect> getTransitions() {
            ArrayList<Effect> arrayList = new ArrayList<>();
            arrayList.add(Effect.SepartConbine_RL);
            arrayList.add(Effect.Whole3D_RL);
            arrayList.add(Effect.Roll2D_BT);
            arrayList.add(Effect.Jalousie_BT);
            arrayList.add(Effect.Jalousie_BT);
            arrayList.add(Effect.Jalousie_LR);
            arrayList.add(Effect.RollInTurn_LR);
            arrayList.add(Effect.Roll2D_LR);
            return arrayList;
        }

        @Override
        public int getIconRes() {
            return R.drawable.separtcon_rote;
        }

        @Override
        public int getRawRes() {
            return R.raw._1;
        }
    },
    /**
     * Roll2D_BT is the first and fifth entry, so 8 entries give 7 distinct effects. Entries two to
     * eight equal the same positions in RollInTurn_BT's list, so a change to one list does not
     * carry over to the other.
     */
    Roll2D_BT("Roll2D_BT") {
        @Override
        public ArrayList<Effect> getTransitions() {
            ArrayList<Effect> arrayList = new ArrayList<>();
            arrayList.add(Effect.Roll2D_BT);
            arrayList.add(Effect.SepartConbine_BT);
            arrayList.add(Effect.RollInTurn_LR);
            arrayList.add(Effect.Whole3D_RL);
            arrayList.add(Effect.Roll2D_BT);
            arrayList.add(Effect.Jalousie_BT);
            arrayList.add(Effect.Whole3D_LR);
            arrayList.add(Effect.RollInTurn_BT);
            return arrayList;
        }

        @Override
        public int getIconRes() {
            return R.drawable.roll2d_bt;
        }

        @Override
        public int getRawRes() {
            return R.raw._1;
        }
    },
    /**
     * Seven distinct effects led by its own. SepartConbine_BT and SepartConbine_LR are the only
     * SepartConbine entries.
     */
    Roll2D_TB("Roll2D_TB") {
        @Override
        public ArrayList<Effect> getTransitions() {
            ArrayList<Effect> arrayList = new ArrayList<>();
            arrayList.add(Effect.Roll2D_TB);
            arrayList.add(Effect.SepartConbine_BT);
            arrayList.add(Effect.RollInTurn_LR);
            arrayList.add(Effect.Whole3D_LR);
            arrayList.add(Effect.RollInTurn_BT);
            arrayList.add(Effect.Jalousie_BT);
            arrayList.add(Effect.SepartConbine_LR);
            return arrayList;
        }

        @Override
        public int getIconRes() {
            return R.drawable.roll2d_tb;
        }

        @Override
        public int getRawRes() {
            return R.raw._1;
        }
    },
    /**
     * Seven distinct effects led by its own and ending with RollInTurn_LR.
     */
    Roll2D_LR("Roll2D_LR") {
        @Override
        public ArrayList<Effect> getTransitions() {
            ArrayList<Effect> arrayList = new ArrayList<>();
            arrayList.add(Effect.Roll2D_LR);
            arrayList.add(Effect.Whole3D_RL);
            arrayList.add(Effect.RollInTurn_BT);
            arrayList.add(Effect.Whole3D_LR);
            arrayList.add(Effect.SepartConbine_LR);
            arrayList.add(Effect.Jalousie_BT);
            arrayList.add(Effect.RollInTurn_LR);
            return arrayList;
        }

        @Override
        public int getIconRes() {
            return R.drawable.roll2d_lr;
        }

        @Override
        public int getRawRes() {
            return R.raw._1;
        }
    },
    /**
     * The constant is spelled Roll2D_Rl, but its list uses Effect.Roll2D_RL, placed first and
     * last, so 8 entries give 7 distinct effects.
     */
    Roll2D_Rl("Roll2D_Rl") {
        @Override
        public ArrayList<Effect> getTransitions() {
            ArrayList<Effect> arrayList = new ArrayList<>();
            arrayList.add(Effect.Roll2D_RL);
            arrayList.add(Effect.RollInTurn_LR);
            arrayList.add(Effect.RollInTurn_RL);
            arrayList.add(Effect.Roll2D_TB);
            arrayList.add(Effect.Roll2D_LR);
            arrayList.add(Effect.Jalousie_LR);
            arrayList.add(Effect.Roll2D_BT);
            arrayList.add(Effect.Roll2D_RL);
            return arrayList;
        }

        @Override
        public int getIconRes() {
            return R.drawable.roll2d_rl;
        }

        @Override
        public int getRawRes() {
            return R.raw._1;
        }
    };

    // The label is accepted but not stored.
    TransitionType(String label) {}

    /**
     * Returns a new, mutable list of Effect values in a fixed order for each constant. Code that
     * counts or indexes entries must allow for repeats: for RollInTurn_TB, size() is 7 but only 5
     * effects are distinct.
     */
    public abstract ArrayList<Effect> getTransitions();

    /**
     * Returns a drawable resource id. Each of the 18 constants returns a different drawable.
     */
    public abstract int getIconRes();

    /**
     * Returns a raw resource id. All constants return R.raw._1, so this value does not tell
     * constants apart.
     */
    public abstract int getRawRes();
}
