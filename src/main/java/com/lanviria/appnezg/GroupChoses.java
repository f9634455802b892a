/*
 * Holds the fixed answer texts and pictures for an eight-question quiz as static constants. Each
 * answersN array has six strings, which QuestionActivity puts on its six radio buttons in order.
 * imgAnswers holds one drawable per question, indexed by question number 0..7.
 */
package com.lanviria.appnezg;

public class GroupChoses {
        /**
         * Answers for question index 0. In general answersN goes with question index N-1 and with
         * imgAnswers[N-1] in QuestionActivity.makeUI, so the arrays must stay in this numbering.
         */
        public static final String[] answers1={
                "Final Fantasy XV", "Rise of the Tomb Raider", "Fifa 18", "Gears Of War", "Civilization VI", "Crush"};

        public static final String[] answers2={
                "Are you kidding? It's all I do!",
                "I do enjoy my games", "Very casual, I hardly ever play", "I'm a pretty hardcore gamerr", "I guess I'm a casual gamer", "I love video games"
        };
        public static final String[] answers3={
                "I would like to able to spend",
                "I want one game to last me", "I want a short campaign", "Something short I can pick up", "Not particularly bothered", "I want a game that takes up"
        };
        public static final String[] answers4={
                "Logic all the way.",
                "Mostly action, I guess.", "Action, and more action!", "such as simple puzzles.", "I like a good balance of both.", "but why no story option?"
        };
        public static final String[] answers5={
                "Strategy and logic.",
                "Multiplayer options.", "A vast array of guns", "Good puzzles, and short,", "combat and story.", "Leveling up and ability ."
        };
        public static final String[] answers6={
                "Nope, not at all.",
                "A little, depends on my mood.", "I can do sometimes.", "Yes! Long and complicated", "Yeah a little, I need something", "No, not really."
        };
        public static final String[] answers7={
                "needs music",
                "I like a good choice", "I don't really pay any attention", "Nope, I usually play", "To an extent, it's not", "Yes! A good soundtrack"
        };
        public static final String[] answers8={
                "I'm not bothered",
                "Why is mature content", "Nope, not at all!", "Yes, definitely.", "No, not a problem.", "I'm not bothered"
        };


        /**
         * makeUI indexes this array directly by question number, so it must keep eight entries in
         * question order: imgAnswers[0] pairs with answers1 and imgAnswers[7] with answers8.
         */
        public static final int[] imgAnswers = {
                R.drawable.asnwer1, R.drawable.asnwer2, R.drawable.asnwer3, R.drawable.asnwer4,
                R.drawable.asnwer5, R.drawable.asnwer6, R.drawable.asnwer7, R.drawable.asnwer8
        };
}
