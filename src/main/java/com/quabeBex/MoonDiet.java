/*
 * The six moon diets. Each toString matches the rl_ row id suffix that MainActivity.onDietClick
 * maps, and the ordinal is what is sent to MoonDietDetailActivity.
 */
package com.quabeBex;

enum MoonDiet{
	
	MoonDiet24Hours{	
		 public String toString() { return "md_24_hour"; }
		},
		
		MoonDietThreeDays{
		 public String toString() { return "md_3_day"; }
		},

		FoolMoonAndNewMoonDiet{
		 public String toString() { return "full_moon_and_new_md"; }
		},
		
		DetoxingMoonDiet {
		 public String toString() { return "detoxing_md"; }
		},
		
		ShortDetoxingMoonDiet {
		 public String toString() { return "short_detoxing_md"; }
		},
		
		
		ZodiacStellarMoonDiet{
		 public String toString() { return "zodiacal_stelar_d"; }
		};

			
	}
