-- The data that a new database needs, run once by PEASxData after the tables and views exist.

-- the default user, signed in by the start, and the company it works for
INSERT INTO USERS (ID, USER_NAME, PASSWORD, ACCESS, PEASX_USER_ID, CREATE_ON) VALUES (1, 'admin', '', 'ADMIN', 1, 0);
INSERT INTO COMPANY (ID, USER_ID, APP_NAME, COMPANY_NAME, STATE, REGISTER_ON) VALUES (1, 1, 'PEASx', 'My Shop', 'West Bengal', 0);
